// Stand-in for the maker's UI kit (uikit): a parser that fills a node's report values.
package com.youku.uikit.model.parser;

import com.youku.raptor.framework.model.entity.ENode;

public interface IReportParser {
    void adjustReport(ENode node);
}
