// Stand-in for the QiMing SDK's ad listener (a type only).
package listener;

public interface AdListener {
}
