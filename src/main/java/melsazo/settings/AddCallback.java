/*
 * Runs after the add dialog: rebuilds the logo table and, when handed a LogoDto, reselects that
 * logo by its name.
 */
package melsazo.settings;

import melsazo.dto.LogoDto;
import melsazo.fromTemplate.EventSink;

class AddCallback implements EventSink {
	final LogoPanel panel;

	AddCallback(LogoPanel panel) {
		this.panel = panel;
	}

	@Override
	public void accept(Object o) {
		panel.reloadTable();
		if (o instanceof LogoDto) {
			LogoDto l = (LogoDto) o;
			panel.selectLogo(l.getName());
		}
	}
}
