/* Stand-in for Play services Tasks' OnCompleteListener (the code never names it). */
package d6;

public interface OnCompleteListener {
    void onComplete(s_2 task);
}
