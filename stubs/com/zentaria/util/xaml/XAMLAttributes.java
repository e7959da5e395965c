// Stand-in for the outside utility library: another name for the attribute helper com.zentaria.util.f.d.
package com.zentaria.util.xaml;

public class XAMLAttributes extends XamlAttributes {
}
