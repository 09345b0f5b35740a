package com.welvitro.ready.ui;

/**
 * An option of a {@link QuickStartDialog}: its name, what it starts from and the text of its button.
 */
public class QuickStartOption {
    /**
     * Every field is final and is set once in the constructor.
     */
    private final String name;
    private final String description;
    private final String buttonText;
    private final boolean isNew;

    /**
     * Without the flag, an option is not marked new.
     */
    public QuickStartOption(String name, String description, String buttonText) {
        this(name, description, buttonText, false);
    }

    /**
     * isNew marks the option as new in the dialog.
     */
    public QuickStartOption(String name, String description, String buttonText, boolean isNew) {
        this.name = name;
        this.description = description;
        this.buttonText = buttonText;
        this.isNew = isNew;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public boolean isNew() {
        return isNew;
    }
}
