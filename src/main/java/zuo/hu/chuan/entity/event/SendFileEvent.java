/*
 * Event that tells listeners about a file transfer step, with an optional list position.
 */
package zuo.hu.chuan.entity.event;

public class SendFileEvent {

    /**
     * Stays -1 when only a type is given, which marks the absence of a position.
     */
    private int position = -1;

    private final TransmissionType type;



    /**
     * A bare index always means the SENDING state.
     */
    public SendFileEvent(int index) {
        this.type = TransmissionType.SENDING;
        this.position = index;
    }

    public SendFileEvent(int position, TransmissionType type) {
        this.type = type;
        this.position = position;
    }

    public SendFileEvent(TransmissionType type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public TransmissionType getType() {
        return type;
    }
}
