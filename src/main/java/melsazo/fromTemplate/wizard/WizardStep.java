package melsazo.fromTemplate.wizard;

import javax.swing.JPanel;

/**
 * A step in the wizard.<br>
 * The wizard will call #finish() when the user presses the finish button.
 */
public interface WizardStep {


    /** @return The text for the title label of the step */
    String getLabelText();

    /** Refreshes the GUI. */
    void refresh();

    /** @return The panel used to display the step. */
    JPanel getPanel();

    /**
     * This method is called when this step is connected to it's wizard.
     *
     * @param wizard The wizard
     */
    void attachTo(WizardFrame wizard);

    /** Is called when the user pressed the finish button. */
    void finish();
}
