/* Stand-in for the virtualization engine's message that virts were selected; the engine is not part of this build. */
package com.welvitro.servicev.event;

public class VirtItemsSelectedMessage
{
}
