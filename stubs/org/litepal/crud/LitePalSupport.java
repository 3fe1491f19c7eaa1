// Stand-in for LitePal's LitePalSupport (not served): a plain base class; nothing stores models.
package org.litepal.crud;

/**
 * Empty, unlike LitePal's, which gives models save, delete and other storage calls.
 */
public class LitePalSupport {
}
