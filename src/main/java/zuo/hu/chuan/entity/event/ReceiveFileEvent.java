/*
 * Event class that carries a single unchangeable info string.
 */
package zuo.hu.chuan.entity.event;

public class ReceiveFileEvent {
    private final String info;


    public ReceiveFileEvent(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
