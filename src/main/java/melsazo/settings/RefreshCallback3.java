/*
 * Event sink that, on accept, refreshes the owning CountryPanel's table and then selects the
 * received Country in it.
 */
package melsazo.settings;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.AppException;
import melsazo.ui.AppContext;
import melsazo.dict.Country;

class RefreshCallback3 implements EventSink {
        final CountryPanel owner;

    RefreshCallback3(CountryPanel owner) {
        this.owner = owner;
    }

        @Override
        public void accept(Object o) {
            try {
            // The refresh runs first so the selection applies to the rebuilt rows; an AppException
            // from either step is shown through the application context.
            owner.refreshTable();
            owner.selectItem((Country) o);
        } catch (AppException e) {
            AppContext.getInstance().showError(e);
        }}
    }
