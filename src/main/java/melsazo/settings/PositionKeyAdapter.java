package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses in the position table to the panel.
 */
class PositionKeyAdapter extends KeyAdapter {
    
    final GroupPanel panel;
    
    PositionKeyAdapter(GroupPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void keyPressed(KeyEvent e) {
        // The panel currently does nothing with these.
        panel.onPositionKey(e);
    }    

}
