package com.pelberen.entity;

/**
 * Interpretation of a calendar indicator; code and codeName name the symbol whose price history is
 * shown beside it, nextTime is the next release "yyyy-MM-dd HH:mm".
 */
public class CjrlDetail {
    private String title;
    private String nextTime;
    private String institution;
    private String frequency;
    private String method;
    private String impact;
    private String definition;
    private String interpretation;
    private String code;
    private String codeName;

    public String getTitle() {
        return title;
    }

    public String getNextTime() {
        return nextTime;
    }

    public String getInstitution() {
        return institution;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getMethod() {
        return method;
    }

    public String getImpact() {
        return impact;
    }

    public String getDefinition() {
        return definition;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public String getCode() {
        return code;
    }

    public String getCodeName() {
        return codeName;
    }
}
