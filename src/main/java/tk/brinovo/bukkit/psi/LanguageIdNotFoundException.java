/*
 * Checked exception that only passes a caller-supplied message to Exception.
 */
package tk.brinovo.bukkit.psi;

public class LanguageIdNotFoundException extends Exception {

	public LanguageIdNotFoundException(String string){
		super(string);
	}

	private static final long serialVersionUID = -8521294314889423959L;
}
