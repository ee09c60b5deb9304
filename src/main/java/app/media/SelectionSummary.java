package app.media;

/**
 * What the picker options say about the current selection; handed on by
 * SelectionHolder.getSelectionSummary from PickerConfig.getSelectionSummary.
 */
public class SelectionSummary {
}
