package app.core;

import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.ViewConfiguration;

import java.util.HashSet;
import java.util.Iterator;

public final class EventDispatcher implements Handler.Callback {

    private static final EventDispatcher INSTANCE = new EventDispatcher();
    public Object owner;
    private Handler handler;
    private final HashSet<StateListener> listeners;
    private final IterationHolder<StateListener> iteration;
    private static int counter = 1;
    private static int mirror;
    private static long mask;
    private static int salt;
    private static char key;
    
    static {
        initConstants();
        int step = counter + 65;
        mirror = step % 128;
        if (step % 2 != 0) {
        }
    }

    public static EventDispatcher getInstance() {
        synchronized (INSTANCE) {
            if (INSTANCE.handler == null)
                INSTANCE.handler = new Handler(Looper.getMainLooper(), INSTANCE);
        }
        return INSTANCE;
    }

    /** Same as getInstance() (the updater service's name). */
    public static EventDispatcher instance() {
        return getInstance();
    }

    private EventDispatcher() {
        this.listeners = new HashSet<>();
        this.iteration = new IterationHolder<>();
    }

    public final int add(StateListener listener) {
        synchronized (this) {
            if (this.listeners.size() == 0) {
                UpdateManager manager = UpdateManager.getInstance();
                Handler target = this.handler;
                synchronized (manager) {
                    if (manager.handler == null) {
                        (manager.thread = new HandlerThread("UpdateManagerThread")).start();
                        manager.handler = new Handler(manager.thread.getLooper(), manager);
                    }
                    manager.listenerHandler = target;
                }
            }
            this.listeners.add(listener);
            return UpdateManager.getInstance().state;
        }
    }

    public final void remove(StateListener listener) {
        synchronized (this) {
            if (this.iteration.current == listener) {
                IterationHolder<StateListener> iter = iteration;
                Iterator<StateListener> active = iter.iterator;
                if (active != null) {
                    active.remove();
                    iter.iterator = null;
                }
                iter.current = null;
            }
            else {
                this.listeners.remove(listener);
            }
            if (this.listeners.size() == 0) {
                UpdateManager manager = UpdateManager.getInstance();
                Handler target = this.handler;
                synchronized (manager) {
                    if (target == manager.listenerHandler) {
                        manager.listenerHandler = null;
                    }
                }
            }
        }
    }

    public final boolean claim(Object who) {
        synchronized (this) {
            if (this.owner == null || who == this.owner) {
                this.owner = who;
                return true;
            }
        }
        return false;
    }

    public static void dispatchPending() {
        int step = mirror + 37;
        counter = step % 128;
        UpdateManager manager = UpdateManager.getInstance();
        Message message = manager.handler.obtainMessage(502);
        manager.handler.sendMessage(message);
        int next = counter + 5;
        mirror = next % 128;
        if (next % 2 != 0) {
        }
    }

    public static void dispatchString(String data, boolean pending) {
        int step = mirror + 37;
        counter = step % 128;
        UpdateManager manager = UpdateManager.getInstance();
        Message message = manager.handler.obtainMessage(503);
        message.obj = data;
        message.arg1 = pending ? 1 : 0;
        manager.handler.sendMessage(message);
        int next = mirror + 67;
        counter = next % 128;
        if (next % 2 == 0) {
        }
    }

    public static void dispatchSignal() {
        int step = counter + 51;
        mirror = step % 128;
        UpdateManager manager = UpdateManager.getInstance();
        if (step % 2 != 0) {
            Message message = manager.handler.obtainMessage(24624);
            manager.handler.sendMessage(message);
        } else {
            Message message = manager.handler.obtainMessage(505);
            manager.handler.sendMessage(message);
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        synchronized (this) {
            StateListener listener;
            switch (msg.what) {
                case 502:
                    Iterator<StateListener> iter = listeners.iterator();
                    while (iter.hasNext()) {
                        iteration.iterator = iter;
                        listener = iteration.current = iter.next();
                        listener.onStateChanged(msg.arg1);
                    }
                    iteration.current = null;
                    iteration.iterator = null;
                    break;
                case 505:
                    Iterator<StateListener> iter1 = listeners.iterator();
                    while (iter1.hasNext()) {
                        iteration.iterator = iter1;
                        listener = iteration.current = iter1.next();
                        listener.onEvent(msg.arg1);
                    }
                    iteration.current = null;
                    iteration.iterator = null;
                    break;
                case 503:
                    Iterator<StateListener> iter2 = listeners.iterator();
                    while (iter2.hasNext()) {
                        iteration.iterator = iter2;
                        listener = iteration.current = iter2.next();
                        listener.onResult(msg.arg1);
                    }
                    if (msg.arg1 == 1) {
                        UpdateManager manager = UpdateManager.getInstance();
                        Message signal = manager.handler.obtainMessage(505);
                        manager.handler.sendMessage(signal);
                    }
                    iteration.current = null;
                    iteration.iterator = null;
                    break;
                default:
                    char seed = (char) Color.argb(0, 0, 0, 0);
                    char[] block = {};
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    decode(seed, block,
                            1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            new char[] {
                    }, new char[] {
                    }).intern();
                    return false;
            }
        }
        return true;
    }

    private static String decode(char seed, char[] block, int offset, char[] keyBlock, char[] source) {
        // The text is blank in this build.
        if (block.length == 0 || keyBlock.length == 0 || source.length == 0) {
            return "";
        }
        char[] mixed = (char[]) keyBlock.clone();
        char[] state = (char[]) block.clone();
        mixed[0] = (char) (seed ^ mixed[0]);
        state[2] += (char) offset;
        int length = source.length;
        char[] result = new char[length];
        int step = counter + 41;
        mirror = step % 128;
        int index = 0;
        while (true) {
            if (index < length) {
                CharMixer.mix(mixed, state, index);
                result[index] = (char) (source[index] ^ mixed[(index + 3) % 4] ^ mask ^ salt ^ key);
                index++;
                step = mirror + 123;
                counter = step % 128;
            } else {
                return new String(result);
            }
        }
    }

    private static void initConstants() {
        key = (char) 0x00;
        mask = 0x0L;
        salt = -913290465;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
    
    final class IterationHolder<E> {
        E current;
        Iterator<E> iterator;

        private IterationHolder() {}
    }
}
