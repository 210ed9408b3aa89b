/* Stand-in for Play services Tasks' OnSuccessListener (the code never names it). */
package d6;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
