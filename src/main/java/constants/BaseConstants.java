package constants;

/** Base of the constant holders. */
public class BaseConstants {
}
