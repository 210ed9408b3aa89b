/* Stand-in for Play services Tasks' OnFailureListener (the code never names it). */
package d6;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
