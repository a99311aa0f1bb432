/*
 * Extends the shared application settings with the communicator adapter and the business logic
 * binder, both reached through getCurrent. Connection state and symbol lookup both go through the
 * adapter.
 */
package com.brilaria.utils;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.SymbolFilter;
import fenroNix.Trading.Settings.ApplicationConstantsBase;

import com.brilaria.chartfeature.BusinessLogicalBinder;

public class ApplicationConstants extends ApplicationConstantsBase {

    CommunicatorAdapter adapter;
    BusinessLogicalBinder businessLogicalBinder;
    /**
     * Static, so one remember-me flag is shared by every instance.
     */
    static boolean isRememberMeChecked;

    public CommunicatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommunicatorAdapter adapter) {
        this.adapter = adapter;
    }

    public BusinessLogicalBinder getLogicalBinder() {
        return businessLogicalBinder;
    }

    public void setLogicalBinder(BusinessLogicalBinder businessLogicalBinder) {
        this.businessLogicalBinder = businessLogicalBinder;
    }

    /**
     * Casts the base class's current instance, which must be an ApplicationConstants or a
     * ClassCastException follows.
     */
    public static ApplicationConstants getCurrent() {
        return (ApplicationConstants) ApplicationConstantsBase.getCurrent();
    }

    public static void SetRememeberIsChecked(boolean isChecked)
    {
        isRememberMeChecked = isChecked;
    }
    public static boolean GetRememeberIsChecked()
    {
        return isRememberMeChecked;
    }

    @Override
    public boolean getConnected() {
        // False whenever no adapter has been set.
        return adapter != null && adapter.getConnected();
    }

    /**
     * symbolFilter is not used; the lookup goes straight to the adapter, which must already be
     * set.
     */
    @Override
    public ISymbol GetSymbol(String symbolName, SymbolFilter symbolFilter) {
        return adapter.GetSymbol(symbolName);
    }
}
