/*
 * Callback interface receiving input and output events, one method each.
 */
package listeners;

import events.Input;
import events.Output;

public interface Listener {

    void onInput(Input input);

    void onOutput(Output output);
}
