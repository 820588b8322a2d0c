package melsazo.timeaccount.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** To forward actionPerformed to the owner panel */
class ForwardActionFive implements ActionListener {
    /* the owner */
    final TimeAccountPanel owner;

    /** the constructor
     * @param owner  the owner */ 
    ForwardActionFive(TimeAccountPanel owner) {
        this.owner = owner;
    }

    /** the actionPerformed method
     * @param actionEvent  the actionEvent */ 
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // The listener keeps no state; every event is handed to the owner panel unchanged, so all
        // handling lives in onFifthAction.
        owner.onFifthAction(actionEvent);
    }
}
