#version 120

// Saturation 1 = unchanged, 0 = grey, above 1 = stronger colours.
uniform sampler2D DiffuseSampler;
uniform float Saturation;

varying vec2 texCoord;

void main() {
    vec3 color = texture2D(DiffuseSampler, texCoord).rgb;
    float luma = dot(color, vec3(0.299, 0.587, 0.114));
    gl_FragColor = vec4(clamp(mix(vec3(luma), color, Saturation), 0.0, 1.0), 1.0);
}
