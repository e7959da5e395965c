/*
 * Wraps a dialog to show, held either in one of the typed slots or in the generic dialog field
 * that pushDialog sets. getDialog picks which slot counts by a fixed priority, and the view
 * container, view tag, hasDialog and isDialogView all go through it. toXAML writes each non-null
 * slot as a child member.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

/**
 * Wrapper for any kind of NDialog.
 */
public class NDialogContent extends NData {
    public NDialog dialog;
    public NMessageDialog messageDialog;
    public NErrorDialog errorDialog;
    public NQuestionDialog questionDialog;
    public NDirectoryDialog directoryDialog;
    public NFileDialog fileDialog;
    public NDialogView dialogView;
    public NRequestDialog requestDialog;



    @Override
    public void toXAML(e w) {
        w.startElement(this.getClass().getSimpleName(), new String[0]);

        // The generic slot is written under its simple class name with the first character
        // dropped; for example, an NMessageDialog goes out as MessageDialog, the same name that
        // slot's typed field uses.
        if (dialog != null)
            w.writeObject(NDialogContent.getMemberName(dialog), dialog);
        if (messageDialog != null)
            w.writeObject("MessageDialog", messageDialog);
        if (errorDialog != null)
            w.writeObject("ErrorDialog", errorDialog);
        if (questionDialog != null)
            w.writeObject("QuestionDialog", questionDialog);
        if (directoryDialog != null)
            w.writeObject("DirectoryDialog", directoryDialog);
        if (fileDialog != null)
            w.writeObject("FileDialog", fileDialog);
        if (dialogView != null)
            w.writeObject("DialogView", dialogView);
        if (requestDialog != null)
            w.writeObject("RequestDialog", requestDialog);

        w.endElement(this.getClass().getSimpleName());
    }





    /**
     * Sets only the generic slot, so any typed slot that is also set still takes priority in
     * getDialog.
     */
    public void pushDialog( NDialog dialog ) {
        this.dialog = dialog;
    }

    /**
     * An anonymous subclass has an empty simple name, so substring(1) would throw
     * StringIndexOutOfBoundsException.
     */
    private static String getMemberName(NDialog dialog) {
        // simple class name without the 'N' prefix
        return dialog.getClass().getSimpleName().substring(1);
    }

    /**
     * Get view container of the wrapped dialog.
     * @return View container of the wrapped dialog.
     */
    public String getViewContainer() {
        // Returns null when no slot is set; getViewTag below follows the same rule.
        if (getDialog() != null)
            return getDialog().getViewContainer();
        return null;
    }

    public String getViewTag() {
        if (getDialog() != null)
            return getDialog().getViewTag();
        return null;
	}

	public boolean hasDialog() {
        return getDialog() != null;

    }

    public NDialog getDialog() {
        NDialog ndialog;
        // Priority is file, message, error, question, directory, dialog view, request, then the
        // generic dialog; for example, with both messageDialog and dialog set, messageDialog is
        // returned.
        if (fileDialog != null)
            ndialog = fileDialog;
        else if (messageDialog != null)
            ndialog = messageDialog;
        else if (errorDialog != null)
            ndialog = errorDialog;
        else if (questionDialog != null)
            ndialog = questionDialog;
        else if (directoryDialog != null)
            ndialog = directoryDialog;
        else if (dialogView != null)
            ndialog = dialogView;
        else if (requestDialog != null)
            ndialog = requestDialog;
        else
            ndialog = dialog;
        return ndialog;
    }

    public boolean isDialogView() {
        // instanceof yields false for null, so an empty wrapper reports false.
        return getDialog() instanceof NDialogView;
    }
}
