/*
 * One selectable alert type: a display name, an identifier and a UI selection flag.
 */
package com.iot.potelectric.reponsitory.model;

/**
 * 报警类型 / selectable option of the chip dialogs
 */
public class AlertType {

    private String modelName;

    private String identifier;

    /**
     * Starts false rather than null, so getIfSelect unboxes safely unless setIfSelect(null) is
     * called.
     */
    private Boolean ifSelect = false;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Boolean getIfSelect() {
        return ifSelect;
    }

    public void setIfSelect(Boolean ifSelect) {
        this.ifSelect = ifSelect;
    }
}
