package com.alreria.rtf.copy;

/**
 * Same six kinds of RTF control word as the enum in com.alreria.rtf, declared in the same
 * order, so ordinals match between the two.
 */
public enum CommandType {
    /// <summary>
    /// A symbol, such as \~ meaning an unbreakable space \- meaning an optional hyphen.
    /// </summary>
    Symbol,
    /// <summary>
    /// A flag, such as note: \*
    /// </summary>
    Flag,
    /// <summary>
    /// A bold, italic or underline switch command.
    /// </summary>
    Toggle,
    /// <summary>
    /// A command with a numeric value, such as \fs12 meaning font size 12.
    /// </summary>
    Value,
    /// <summary>
    /// A destination such as \fonttbl.
    /// </summary>
    Destination,
    /// <summary>
    /// A command such as \ansi or \pca that sets the encoding of following text bytes.
    /// </summary>
    Encoding;
}
