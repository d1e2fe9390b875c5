/*
 * Each get call returns a new ExtractionException. Kind 0 gives the uploader-name message, and any
 * other value, negative included, gives the renderer message.
 */
package app.errors;

import extraction.ExtractionException;

import java.util.function.Supplier;

public final class ErrorSupplier implements Supplier {
    
    public final int kind;

    public ErrorSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ExtractionException("Could not get uploader name");

            default:
                return new ExtractionException("Could not find videoSecondaryInfoRenderer");
        }
    }
}
