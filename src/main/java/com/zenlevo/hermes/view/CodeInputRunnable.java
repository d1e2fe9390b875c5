/*
 * Runs one of two keyboard actions on a stored CodeInputView, so the action can be posted as a
 * Runnable and carried out later.
 */
package com.zenlevo.hermes.view;

public final class CodeInputRunnable implements Runnable {
    public final int id;
    public final CodeInputView codeInputView;

    public CodeInputRunnable(CodeInputView codeInputView, int i) {
        this.id = i;
        this.codeInputView = codeInputView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only id 0 shows the keyboard; every other id, including negative ones, hides it.
        switch (this.id) {
            case 0:
                CodeInputView.showKeyboard(this.codeInputView);
                break;
            default:
                CodeInputView.hideKeyboard(this.codeInputView);
                break;
        }
    }
}
