/*
 * Base validator: holds the throwError switch, on by default, and rejects every object unless
 * Validate is overridden.
 */
package fenroNix.Trading.Validation;

public class Validator {
	// Properties
	private boolean throwError = true;

	public final boolean getThrowError() {
		return throwError;
	}

	public final void setThrowError(boolean value) {
		throwError = value;
	}

	// Methods
	public boolean Validate(Object obj) {
		return false;
	}
}
