package melsazo.timeaccount.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** for catching mouse pressed event. Lets owner react */
class OwnerMousePressAdapter extends MouseAdapter {
    /* the owner */
    final TimeAccountPanel owner;

    /** the constructor
     * @param owner  the owner */ 
    OwnerMousePressAdapter(TimeAccountPanel owner) {
        this.owner = owner;
    }

    /** the method for catching the mouse pressed
     * @param mouseEvent  the mouse pressed event */ 
    @Override
    public void mousePressed(MouseEvent mouseEvent) {
        // Only the press is forwarded; clicks, releases and other mouse events keep the empty
        // MouseAdapter behaviour.
        owner.onMousePressed(mouseEvent);
    }
}
