/*
 * Holds one record's plan, material, scene and app values as private fields, each exposed through
 * a plain getter and setter pair with no logic between them. The class keeps no shared state and
 * no invariants, so any field can be read or written in any order. A field that was never set
 * returns its Java default: null for every String, 0 for the int fields and 0L for materialSize.
 * Prices, click volume, user counts and times are kept as String, so any parsing or formatting is
 * left to callers.
 */
package com.lanrilia.pdf_two.bean;

public class OfficeDataBean {

    /**
     * An int id defaults to 0, so a value of 0 cannot be told apart from an id that was never set;
     * the same holds for planId, materialId, scenesId, appId and videoType.
     */
    private int id;
    private int planId;
    private String title;
    private String planName;
    private String content;
    private String videoTime;
    private String materialType;
    /**
     * fileAddress and filesAddress (declared further down) are two separate fields that differ by
     * one letter; setting one does not change the other.
     */
    private String fileAddress;
    private String imageFilePath;
    /**
     * Declared as long, unlike the other numeric fields, so values above the int maximum of
     * 2147483647 are kept without overflow.
     */
    private long materialSize;
    private String materialDescription;
    private int materialId;
    private String filePath;
    private int videoType;
    private int scenesId;
    private String scenesName;
    private String materialClickVolume;
    private String uri;
    private String addTime;
    private String scenesAbbreviation;
    private String appCode;
    private int appId;
    private String filesAddress;
    private String proposedPrice; //计划价格
    /**
     * actualPrice is stored separately from proposedPrice as raw text; nothing here compares or
     * converts the two.
     */
    private String actualPrice;
    private String planDescription;
    private String playTime;
    private String loveUser;
    private String imageFile;
    private String totalUser;
    private String materialName;
    private String materialCover;
    private String materialMd5;
    private String materialContent;
    private String payBody;

    /**
     * Getters return the stored value as is and setters assign the argument directly, with no null
     * check, trimming or validation, so a null passed in comes back out as null.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public int getScenesId() {
        return scenesId;
    }

    public void setScenesId(int scenesId) {
        this.scenesId = scenesId;
    }

    public String getScenesName() {
        return scenesName;
    }

    public void setScenesName(String scenesName) {
        this.scenesName = scenesName;
    }

    public String getScenesAbbreviation() {
        return scenesAbbreviation;
    }

    public void setScenesAbbreviation(String scenesAbbreviation) {
        this.scenesAbbreviation = scenesAbbreviation;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    /**
     * Returns a long; a caller that narrows it to int loses the high bits for sizes past
     * 2147483647.
     */
    public long getMaterialSize() {
        return materialSize;
    }

    public void setMaterialSize(long materialSize) {
        this.materialSize = materialSize;
    }

    public String getMaterialMd5() {
        return materialMd5;
    }

    public void setMaterialMd5(String materialMd5) {
        this.materialMd5 = materialMd5;
    }

    public String getMaterialDescription() {
        return materialDescription;
    }

    public void setMaterialDescription(String materialDescription) {
        this.materialDescription = materialDescription;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    public String getMaterialCover() {
        return materialCover;
    }

    public void setMaterialCover(String materialCover) {
        this.materialCover = materialCover;
    }

    public String getMaterialClickVolume() {
        return materialClickVolume;
    }

    public void setMaterialClickVolume(String materialClickVolume) {
        this.materialClickVolume = materialClickVolume;
    }

    public String getPayBody() {
        return payBody;
    }

    public void setPayBody(String payBody) {
        this.payBody = payBody;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileAddress() {
        return fileAddress;
    }

    public void setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getLoveUser() {
        return loveUser;
    }

    public void setLoveUser(String loveUser) {
        this.loveUser = loveUser;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getTotalUser() {
        return totalUser;
    }

    public void setTotalUser(String totalUser) {
        this.totalUser = totalUser;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    /**
     * From here on some pairs list the setter before the getter; the order has no effect, and each
     * method still touches only its own field.
     */
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getAppId() {
        return appId;
    }

    /**
     * Writes filesAddress only; getFileAddress above reads the separate fileAddress field.
     */
    public void setFilesAddress(String filesAddress) {
        this.filesAddress = filesAddress;
    }

    public String getFilesAddress() {
        return filesAddress;
    }

    /**
     * Sets the record's own id, which is independent of planId, materialId, scenesId and appId.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * Returns the raw proposed price text exactly as set, or null if it was never set; no currency
     * or numeric handling is applied.
     */
    public String getProposedPrice() {
        return proposedPrice;
    }

    public void setProposedPrice(String proposedPrice) {
        this.proposedPrice = proposedPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    /**
     * This last accessor pair, like the others, has no side effects beyond its one field.
     */
    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

}
