// Stand-in for UpdateAppUtils' feature.Callback, written for this project: told which button of a
// ConfirmDialog was pressed (0 cancel, 1 confirm).
package feature;

public interface Callback {

    void callback(int position);
}
