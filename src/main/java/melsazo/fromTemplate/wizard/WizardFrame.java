/*
 * Runs a multi-step form in a frame that cannot be resized. The constructor takes an ordered list
 * of WizardStep objects from AppContext.createActions, attaches each one to this frame and shows
 * the first. The back and next buttons reach goBack and goNext through the listener classes. Both
 * move currentIndex and call showStep, which puts the step's panel into contentPanel and updates
 * the step counter, the title and the buttons. On the last step the next button acts as finish:
 * goNext calls finish on every step, then exits, opens a new MainFrame or only hides itself and
 * shows the main frame, depending on confirmOnExit and creatingNew.
 */
package melsazo.fromTemplate.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import melsazo.AppContext;
import melsazo.MainFrame;

/**
 * This is a wizard dialog that allows the user to go through several steps in sequential order.<br><br>
 * Each step is represented by an implementation of {@link WizardStep}.<br>
 * This wizard keeps a list of all steps and shows each step in the middle part of the frame.
 *
 * @see WizardStep
 */
public class WizardFrame extends JFrame {

    private AppContext app;
    /**
     * True when the wizard creates something new. It selects the step list createActions returns,
     * decides whether Escape is bound, and picks the branch goNext takes when confirmOnExit is
     * set.
     */
    private boolean creatingNew = false;

    /**
     * Raw list of WizardStep objects in display order; every loop and get() here casts its
     * elements to WizardStep.
     */
    private List steps;
    /**
     * Index of the step on screen. It stays within 0 to steps.size()-1 because back is hidden on
     * the first step and next finishes on the last.
     */
    private int currentIndex = 0;
    private boolean confirmOnExit = false;


    /**
     *
     * @param app The app
     * @param creatingNew True when creating new, false when editing.
     */
    public WizardFrame(AppContext app, boolean creatingNew) {
        // Runs first; setWindowIcon blocks until the icon image has loaded.
        loadIcon();
        this.app = app;
        this.creatingNew = creatingNew;
        this.steps = app.createActions(creatingNew);

        // Must run before the steps are attached and before refresh, which sets texts and fonts on
        // the labels and buttons built here.
        initComponents();

        // attach all steps
        for(WizardStep step : (List<WizardStep>)steps)
            step.attachTo(this);

        // only escape close edit window
        if(!creatingNew)
            registerEscapeKey();

        // Applies localized texts and fonts and ends with showStep(currentIndex), which is still 0
        // at this point.
        refresh();
        showStep(0);

        // center
        final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers on the default screen size and uses the size pack() gave in initComponents; for
        // example, a 1920 pixel wide screen and an 800 pixel wide frame give x = 560.
        final int x = (screenSize.width-getWidth())/2;
        final int y = (screenSize.height-getHeight())/2;

        // On Linux, x comes from the width of the first screen device while y keeps the value
        // above. If no device is reported, setLocation is never called and the frame keeps its
        // default position.
        if(AppContext.isLinux()) {
            final GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
            if(devices.length>0)
                setLocation((devices[0].getDefaultConfiguration().getBounds().width - getWidth())/2, y);
        }
        else
            setLocation(x,y);
    }

    /** Refreshes the GUI */
    public void refresh() {
        setTitle(app.getText(63));
        backButton.setText(app.getText(64));

        for(WizardStep step : (List<WizardStep>)steps)
            step.refresh();

        // With Chinese text, the step label and the finish button use the app's large font and the
        // title uses its small font.
        if(app.isChinese()) {
            stepLabel.setFont(app.getLargeFont());
            titleLabel.setFont(app.getSmallFont());
            finishButton.setFont(app.getLargeFont());
        }
        // Runs showStep again so the counter, the title and the next/finish text follow the new
        // language.
        showStep(currentIndex);
    }

    private void showStep(int index) {
        // With no steps, nothing is shown and currentIndex is left unchanged, so the placeholder
        // label stays in the content panel.
        if(steps==null || steps.isEmpty())
            return;
        currentIndex = index;

        // The last-step test comes first so that a wizard with one step, where index 0 is also the
        // last, gets the finish button and no back button.
        if(index==steps.size()-1) {
            // last step
            if(steps.size()>1)
                backButton.setVisible(true);
            else
                backButton.setVisible(false);

            updateFinishButton();
        }
        else if(index==0) {
            // first step
            backButton.setVisible(false);
            updateNextButton();
        }
        else {
            // steps between
            backButton.setVisible(true);
            updateNextButton();
        }

        setStepPanel( ((WizardStep)steps.get(index)).getPanel() );

        // Every '1' in the localized counter text becomes the step number and every '5' becomes
        // the step count.
        String text = app.getText(65);
        // Both digits are first turned into markers so the second replacement cannot touch the
        // number the first one inserted. For 'Step 1 of 5' at index 4 of 7 steps this gives 'Step
        // 5 of 7', while replacing directly would give 'Step 7 of 7'.
        text = text.replace("1", "#1#");
        text = text.replace("5", "#5#");
        text = text.replace("#1#", ""+(index+1));
        text = text.replace("#5#", ""+steps.size());

        stepLabel.setText(text);
        titleLabel.setText( ((WizardStep)steps.get(index)).getLabelText() );
    }

    /** Shows the next button for all but the last step. */
    private void updateNextButton() {
        finishButton.setText(app.getText(66));
        // LEFT puts the text before the icon, so the arrow points away from the label.
        finishButton.setHorizontalTextPosition(SwingConstants.LEFT);
        // no icon with Chinese fonts
        if(!app.isChinese())
            finishButton.setIcon(new ImageIcon( getClass().getResource("/1rightarrow 24-24.png")));
    }

    /** Shows the finish button on the last step. */
    private void updateFinishButton() {
        finishButton.setText(" " + app.getText(67));
        // RIGHT puts the check icon before the text; the leading space set above keeps the two
        // apart.
        finishButton.setHorizontalTextPosition(SwingConstants.RIGHT);
        // no icon with Chinese fonts
        if(!app.isChinese())
            finishButton.setIcon(new ImageIcon( getClass().getResource("/correct_24.png")));
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        //======== this ========
        stepLabel = new JLabel();
        titleLabel = new JLabel();
        buttonPanel = new JPanel();
        finishButton = new JButton();
        backButton = new JButton();
        contentPanel = new JPanel();
        emptyLabel = new JLabel();
        // Closing from the title bar disposes the frame, which sends windowClosed through
        // WindowClosedListener to onWindowClosed.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setResizable(false);
        addWindowListener(new WindowClosedListener(this));

        //---- stepLabel ----
        stepLabel.setFont(new Font("Arial", Font.BOLD, 24));
        // Design-time placeholder text. When steps exist, refresh and showStep overwrite it with
        // localized text.
        stepLabel.setText("Schritt 5 von 5");

        //---- titleLabel ----
        titleLabel.setFont(new Font("Arial", Font.PLAIN, 24));
        titleLabel.setText("Fu\u00dfnote festlegen");

        //======== buttonPanel ========

        //---- finishButton ----
        finishButton.setIcon(new ImageIcon(getClass().getResource("/1rightarrow 24-24.png")));
        finishButton.setText(" Fertig");
        // Next and finish share this one button; goNext uses currentIndex to decide which action
        // runs.
        finishButton.addActionListener(new NextButtonListener(this));

        //---- backButton ----
        backButton.setIcon(new ImageIcon(getClass().getResource("/1leftarrow 24-24.png")));
        backButton.setText("Zur\u00fcck");
        backButton.addActionListener(new BackButtonListener(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // The leading gap grows without limit, which pushes back and then finish against the
        // trailing edge.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup()
                .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(backButton)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(finishButton)
                    .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup()
                .addGroup(buttonPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(finishButton)
                        .addComponent(backButton))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        //======== contentPanel ========

        //---- emptyLabel ----
        emptyLabel.setText("Kein Panel hinzugef\u00fcgt.");

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup()
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(emptyLabel)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Until setStepPanel installs a BorderLayout, this panel holds only the placeholder label,
        // with a gap of at least 381 pixels below it; that gap sets the packed height of the
        // content area.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup()
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(emptyLabel)
                    .addContainerGap(381, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The minimum gap of 503 pixels after the two labels sets the packed width of the frame.
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(stepLabel, GroupLayout.Alignment.LEADING)
                        .addComponent(titleLabel, GroupLayout.Alignment.LEADING))
                    .addContainerGap(503, Short.MAX_VALUE))
                .addComponent(buttonPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(stepLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(titleLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        // The frame size is fixed here from the placeholder content and texts. No method in this
        // class packs again and the frame cannot be resized, so every step panel is laid out
        // within this size.
        pack();
    }

    /** The back button was clicked. */
    void goBack(ActionEvent evt) {
        // Back is hidden on the first step, so a click from the button always gives an index of at
        // least 0.
        showStep(currentIndex-1);
    }

    /**
     * The next/finish button was clicked.
     * @param evt The ActionEvent
     */
    final void goNext(ActionEvent evt) {
        if(currentIndex==steps.size()-1) {
            // finish
            for(WizardStep step : (List<WizardStep>)steps)
                step.finish();

            // With confirmOnExit off, finishing only hides the wizard and shows the main frame.
            if(confirmOnExit) {
                // edit
                if(!creatingNew) {
                    final String title = app.getText(60);
                    final String message = app.getText(68);
                    // The message dialog is modal, so the exit below waits until the user closes
                    // it.
                    JOptionPane.showMessageDialog(app.getMainFrame(), message, title, JOptionPane.INFORMATION_MESSAGE);
                    // System.exit ends the JVM, so the lines below that hide the wizard and show
                    // the main frame are not reached in this branch.
                    System.exit(0);
                }
                // creating new
                else
                    new MainFrame(app);
            }

            // Hiding does not dispose the frame, so onWindowClosed is not triggered here, and the
            // main frame is shown directly instead.
            setVisible(false);
            app.getMainFrame().setVisible(true);
        }
        else
            showStep(currentIndex+1);
    }

    /** The wizard was closed. */
    void onWindowClosed(WindowEvent e) {
        // Runs after the frame has been disposed, for example by the title bar close button, and
        // shows the main frame again.
        app.getMainFrame().setVisible(true);
    }

    private JLabel stepLabel;
    private JLabel titleLabel;
    private JPanel buttonPanel;
    private JButton finishButton;
    private JButton backButton;
    private JPanel contentPanel;
    private JLabel emptyLabel;

    /**
     * Sets the panel for this step in the center.
     * @param panel The panel
     */
    private void setStepPanel(Component panel) {
        // BorderLayout replaces the GroupLayout so that the step panel, added without a
        // constraint, fills the center of the content area.
        contentPanel.setLayout(new BorderLayout());
        // Clearing first ensures the content area holds only one step panel at a time.
        contentPanel.removeAll();
        contentPanel.add(panel);
        contentPanel.repaint();
        contentPanel.updateUI();
        // repaint only schedules a paint, whereas paintAll with the panel's current Graphics draws
        // the new panel immediately.
        contentPanel.paintAll(contentPanel.getGraphics());
    }

    /**
     * If true, finishing the wizard shows a message and exits when editing,
     * or opens a new main frame when creating new.
     * @param confirmOnExit The new value.
     */
    public void setConfirmOnExit(boolean confirmOnExit) {
        this.confirmOnExit = confirmOnExit;
    }

    /** Registers the escape key to hide the wizard. */
    private void registerEscapeKey() {
        final ActionListener closeListener = new EscapeKeyListener(this);
        final KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW makes Escape fire whichever component in the frame has focus; the
        // constructor registers it only when editing.
        getRootPane().registerKeyboardAction(closeListener, keystroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /** Loads the icon. */
    private void loadIcon() {
        final Image icon = Toolkit.getDefaultToolkit().getImage( getClass().getResource("/Icon.png"));
        setWindowIcon(icon,this);
    }

    private static void setWindowIcon(Image icon, Frame frame) {
        // MediaTracker waits until the image data has loaded before the icon is set. An interrupt
        // ends the wait silently and the icon is set anyway.
        final MediaTracker t = new MediaTracker(frame);
        t.addImage(icon, 0);
        try {
            t.waitForAll();
        } catch (InterruptedException e) {}
        frame.setIconImage(icon);
    }

}
