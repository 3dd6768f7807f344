/*
 * Stores six independent String slots, one through six, each with its own setter and getter and no
 * link between them. Nothing fills, orders or validates the slots, and any slot that was never set
 * reads back as null.
 */
package com.lanrilia.pdf_two.bean;

public class VoiceBean {

    private String topOneData;
    private String topTwoData;
    private String topThreeData;
    private String topFourData;
    private String topFiveData;
    private String topSixData;

    /**
     * Accessors are listed out of slot order, starting with five, four and one; the order of
     * declaration has no effect on behaviour.
     */
    public void setTopFiveData(String topFiveData) {
        this.topFiveData = topFiveData;
    }

    public String getTopFiveData() {
        return topFiveData;
    }

    public void setTopFourData(String topFourData) {
        this.topFourData = topFourData;
    }

    public String getTopFourData() {
        return topFourData;
    }

    public void setTopOneData(String topOneData) {
        this.topOneData = topOneData;
    }

    public String getTopOneData() {
        return topOneData;
    }

    public void setTopSixData(String topSixData) {
        this.topSixData = topSixData;
    }

    public String getTopSixData() {
        return topSixData;
    }

    public void setTopThreeData(String topThreeData) {
        this.topThreeData = topThreeData;
    }

    public String getTopThreeData() {
        return topThreeData;
    }

    public void setTopTwoData(String topTwoData) {
        this.topTwoData = topTwoData;
    }

    public String getTopTwoData() {
        return topTwoData;
    }
}
