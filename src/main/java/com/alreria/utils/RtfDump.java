/*
 * Implements the rtfparserkit listener with every callback body left empty, so a parser run with
 * this listener walks the RTF input but records, prints or changes nothing.
 */
package com.alreria.utils;

import com.rtfparserkit.parser.IRtfListener;
import com.rtfparserkit.rtf.Command;

public class RtfDump implements IRtfListener {
    public void processBinaryBytes(byte[] data) {
    }

    public void processCharacterBytes(byte[] data) {
    }

    public void processDocumentEnd() {
    }

    public void processDocumentStart() {
    }

    public void processGroupEnd() {
    }

    public void processGroupStart() {
    }

    public void processString(String strInput) {
    }

    public void processCommand(Command command, int parameter, boolean hasParameter, boolean isCommandDelimited) {
    }
}
