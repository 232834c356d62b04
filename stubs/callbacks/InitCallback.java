// Stand-in for a library callback type EmojiInitCallback also implements; nothing calls it through this type.
package callbacks;

public interface InitCallback {
}
