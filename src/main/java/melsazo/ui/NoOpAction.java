/*
 * Action whose handler does nothing; it is bound to Enter on tables.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class NoOpAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
