package com.obbetor.ikatsi.model;

/**
 * One entry of an attachment's sizes; nothing reads its fields.
 */
public class Size {
}
