/*
 * Field-less event class; any instance carries no data.
 */
package zuo.hu.chuan.entity.event;

public class LoadSimilarPhotosEvent {
}
