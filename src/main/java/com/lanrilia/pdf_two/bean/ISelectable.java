package com.lanrilia.pdf_two.bean;

/**
 * 定义选择动作需要的属性
 */
public interface ISelectable {

    /**
     * 单选模式
     */
    int SELECT_MODE_SINGLE = 1;

    /**
     * 多选模式
     */
    int SELECT_MODE_MULTI = 2;

    /**
     * 数据不存在时的索引
     */
    int INVALID_POSITION = -1;

    /**
     * 数据是否被选择
     * @return 是/否
     */
    boolean isSelected();

    /**
     * 设置数据被选中
     * @param isSelect 是/否
     */
    void setSelected(boolean isSelect);
}
