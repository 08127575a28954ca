/*
 * Holds an id and a display text as a mutable pair of strings, with plain getters and setters and
 * no checks on either value.
 */
package com.lormelia.bioethicsethakul.register;

public class ModelSpinner {
    private String spinnerId,spinnerText;

    public String getSpinnerId() {
        return spinnerId;
    }

    public void setSpinnerId(String spinnerId) {
        this.spinnerId = spinnerId;
    }

    public String getSpinnerText() {
        return spinnerText;
    }

    public void setSpinnerText(String spinnerText) {
        this.spinnerText = spinnerText;
    }
}
