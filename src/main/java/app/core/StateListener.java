package app.core;

public interface StateListener {

    void onRemoved(int uid);

    void onRead(int uid);

    void onChanged(int uid);
}
