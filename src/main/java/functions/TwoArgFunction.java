package functions;

/**
 * A function of two arguments, such as a block run with a receiver and a completion.
 */
public interface TwoArgFunction {
}
