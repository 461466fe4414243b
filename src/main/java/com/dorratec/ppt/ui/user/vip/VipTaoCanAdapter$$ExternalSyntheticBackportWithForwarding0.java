/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorratec.ppt.ui.user.vip;

public final class VipTaoCanAdapter$$ExternalSyntheticBackportWithForwarding0 {
}
