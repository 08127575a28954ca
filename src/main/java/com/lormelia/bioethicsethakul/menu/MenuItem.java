/*
 * Plain holder for a menu row's label, icon and highlight flag, with no logic beyond its
 * accessors.
 */
package com.lormelia.bioethicsethakul.menu;

/**
 * One row of the side menu. icon holds a drawable id as a decimal string, and clicked marks the
 * highlighted row.
 */
public class MenuItem {

    private String label;

    /**
     * Stored as text and never parsed here, so any conversion to an int is left to callers.
     */
    private String icon;

    /**
     * Defaults to false, so a new item starts unhighlighted.
     */
    private boolean clicked;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
