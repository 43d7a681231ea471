package com.iot.potelectric.model;

/**
 * 星期选项: name is the label, value the cron weekday ("1" = 星期一 … "7" = 星期日).
 */
public class Week {
    private String name;
    private String value;
    private Boolean ifSelect = false;

    public Week(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Boolean getIfSelect() {
        return ifSelect;
    }

    public void setIfSelect(Boolean ifSelect) {
        this.ifSelect = ifSelect;
    }
}
