/*
 * Plain mutable holder with one getter and one setter per field and no checks, so any value, null
 * included, is stored as given.
 */
package melsazo.report.chart;

import java.util.Date;

/**
 * Holds a date range, four text values and a flag.
 */
public class ReportSettings {

    /**
     * Both dates default to the moment the object is created, so a fresh instance starts with from
     * equal to to.
     */
    private Date from = new Date();
    private Date to = new Date();
    private String firstText = "";
    private String secondText = "";
    private String thirdText = "";
    private String fourthText = "";
    private boolean enabled = false;

    public Date getFrom() {
        return from;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that object show through getFrom.
     */
    public void setFrom(Date from) {
        this.from = from;
    }

    public Date getTo() {
        return to;
    }

    public void setTo(Date to) {
        this.to = to;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public String getThirdText() {
        return thirdText;
    }

    public void setThirdText(String thirdText) {
        this.thirdText = thirdText;
    }

    public String getFourthText() {
        return fourthText;
    }

    public void setFourthText(String fourthText) {
        this.fourthText = fourthText;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
