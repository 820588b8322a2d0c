/*
 * Tab panel that shows and edits a user's free-text description. The constructor builds the text
 * area, caps it at 500 characters, binds it to the parent tab source and fills it from the given
 * record. saveRecord writes the text back into the record. loadRecord and saveRecord both cast the
 * record to User, so they expect user rows.
 */
package melsazo.editor;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import melsazo.dict.User;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.ComponentBinder;
import melsazo.ui.ComponentHelper;
import melsazo.ui.DataRow;
import melsazo.ui.TabSource;
import melsazo.ui.TextAreaHelper;
import melsazo.ui.ValidationErrors;

public class NotesPanel extends javax.swing.JPanel {
    
    /**
     * Static, so it is shared by all instances; each construction overwrites it with the
     * translated tab title.
     */
    public static String caption;

    private AppContext context;
    private TabSource binder;
    private DataRow record;
    private boolean initialized = false;

    public NotesPanel(AppContext context, TabSource parent, DataRow record) {
        initComponents();
        this.context = context;
        this.binder = parent;
        this.record = record;
        // setupText empties the area before loadRecord runs, so a record that loadRecord skips
        // leaves the area empty.
        setupText();
        bindHandler();
        loadRecord(this.record);
        initialized = true;
    }
    
    private void setupText() {
        caption = Translator.translate("weitere");
        TextAreaHelper.setMaxLength(textArea, 500);
        textArea.setText("");
        ComponentHelper.prepareComponent(textArea);
    }

    public void loadRecord(DataRow record) {
        // A record whose value is 0 is neither cast nor read, so the area keeps the empty text set
        // by setupText.
        if(record.getValue() == 0) return;
        
        User user = (User) record;
        textArea.setText(user.getDescription());
    }

    public void saveRecord(DataRow record) {
        // Keeps the record passed last; the text is stored as the description exactly as typed,
        // empty text included.
        this.record = record;
        ((User) record).setDescription(textArea.getText());
    }

    public boolean confirmLeave() {
        // Starts with an empty error collection, so leaving the tab is refused only if
        // ValidationErrors reports errors on its own.
        ValidationErrors errors = new ValidationErrors(context);
        if(errors.hasErrors()) { 
            errors.showErrors(); 
            return false; 
        }
        return true;
    }

    private void bindHandler() {
        ComponentBinder.bindTextComponent(binder, textArea, 0);
    }
    
    public void setTextEditable(boolean editable) {
        TextAreaHelper.setEditableWithBackground(textArea, editable);
    }
    
    /**
     * True only when there are no characters at all; text made only of spaces counts as not empty.
     */
    boolean isTextEmpty() {
        return textArea.getText().isEmpty();
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents() {

        scrollPane = new JScrollPane();
        textArea = new JTextArea();

        textArea.setColumns(20);
        textArea.setFont(UIManager.getFont("TextField.font"));
        // One row and a tab size of 1 affect only the preferred size and tab width; the layout
        // lets the scroll pane grow from 364 pixels high.
        textArea.setRows(1);
        textArea.setTabSize(1);
        scrollPane.setViewportView(textArea);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 767, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    private JScrollPane scrollPane;
    private JTextArea textArea;
}
