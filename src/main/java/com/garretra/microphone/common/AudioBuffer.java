/*
 * Plain holder for a byte array and an int size, both public and set by callers.
 */
package com.garretra.microphone.common;

public class AudioBuffer 
{
	public byte[] data;
	public int size;
}
