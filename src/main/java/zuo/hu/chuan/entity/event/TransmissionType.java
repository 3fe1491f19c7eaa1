/*
 * Four states of a file transfer, used by the event classes.
 */
package zuo.hu.chuan.entity.event;

public enum TransmissionType {
    SENDING,PROGRESS, SUCCESS, FAIL
}
