/*
 * Immutable status record: a list position, a transfer state, and an optional progress value.
 */
package zuo.hu.chuan.entity;

import zuo.hu.chuan.entity.event.TransmissionType;

public class TransmissionStatusModel {

    private int progress;
    private final int position;
    /**
     * This is zuo.hu.chuan.entity.event.TransmissionType from the import, not the same-named enum
     * in this package.
     */
    private final TransmissionType type;



    /**
     * Progress stays 0 with this constructor.
     */
    public TransmissionStatusModel(int position, TransmissionType type) {
        this.position = position;
        this.type = type;
    }

    public TransmissionStatusModel(int position, TransmissionType type, int progress) {
        this.position = position;
        this.type = type;
        this.progress = progress;
    }

    public int getPosition() {
        return position;
    }

    public TransmissionType getType() {
        return type;
    }

    public int getProgress() {
        return progress;
    }
}
