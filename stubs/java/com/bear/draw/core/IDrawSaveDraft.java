// Stand-in for the diary editor engine (com.bear.draw): draft snapshots.
package com.bear.draw.core;

import com.bear.draw.entity.TemplateData;

public interface IDrawSaveDraft {
    /** The whole page after a change that went onto the undo stack (or undo/redo). */
    void saveTemp(TemplateData templateData);
}
