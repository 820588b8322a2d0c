/*
 * Runs after the edit dialog: rebuilds the logo table and, given a LogoDto, reselects it by name,
 * because rebuilding removes every row.
 */
package melsazo.settings;

import melsazo.dto.LogoDto;
import melsazo.fromTemplate.EventSink;

class EditCallback implements EventSink {
	final LogoPanel panel;

	EditCallback(LogoPanel panel) {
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
