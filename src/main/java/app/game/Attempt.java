/*
 * Holds one guessed row's code, hit counts and solved flag.
 */
package app.game;

public class Attempt {
    public int row;
    public int blackHits;
    public int whiteHits;
    public SecretCode guess;
    public boolean solved;
}
